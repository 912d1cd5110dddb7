// Stand-in for the host kernel's endpoint base: the declarations are metadata for the host, not kept here.
package org.dorvitor.module.standard.endpoint;

import org.dorvitor.layer0.meta.impl.SourcedArgumentMetaImpl;
import org.dorvitor.layer0.nkf.INKFRequestContext;

public abstract class StandardAccessorImpl
   {
   protected void declareThreadSafe()
      {
      }

   protected void declareUnhandledExceptionsExpired(boolean aExpired)
      {
      }

   protected void declareArgument(SourcedArgumentMetaImpl aArgument)
      {
      }

   protected void declareSourceRepresentation(Class aClass)
      {
      }

   public abstract void onSource(INKFRequestContext aContext) throws Exception;
   }
