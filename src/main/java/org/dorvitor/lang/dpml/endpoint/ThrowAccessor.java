/*
 * Builds an NKFException from an id and an optional message and cause, and returns it as this
 * request's response representation instead of throwing it. The id is always sourced; the message
 * and cause are sourced only when those arguments are present, otherwise they are passed as null.
 */
package org.dorvitor.lang.dpml.endpoint;

import org.dorvitor.layer0.meta.impl.SourcedArgumentMetaImpl;
import org.dorvitor.layer0.nkf.INKFRequestContext;
import org.dorvitor.layer0.nkf.NKFException;
import org.dorvitor.layer0.representation.WrappedThrowable;
import org.dorvitor.module.standard.endpoint.StandardAccessorImpl;

public class ThrowAccessor extends StandardAccessorImpl
   {

   public ThrowAccessor()
      {
      declareThreadSafe();
      declareUnhandledExceptionsExpired(false);

      declareArgument(new SourcedArgumentMetaImpl("id", "ID of thrown exception", null, new Class[] { String.class }));
      declareArgument(new SourcedArgumentMetaImpl("message", "descriptive message", null, new Class[] { String.class }));
      declareArgument(new SourcedArgumentMetaImpl("cause", "optional nested exception", null, new Class[] { Exception.class }));
      
      // The exception object itself is the representation this accessor produces.
      declareSourceRepresentation(Exception.class);
      }
   
   @Override
   public void onSource(INKFRequestContext aContext) throws Exception
      {
      // Unlike message and cause, "id" is sourced without an existence check.
      String id = (String) aContext.source("arg:id", String.class);
      String message = null;
      if (aContext.getThisRequest().argumentExists("message"))
         {
         message = (String) aContext.source("arg:message", String.class);
         }
      Throwable cause = null;
      // The cause must be sourced as a WrappedThrowable, which is unwrapped to give the nested
      // Throwable.
      if (aContext.getThisRequest().argumentExists("cause"))
         {
         WrappedThrowable wt = (WrappedThrowable)aContext.source("arg:cause", WrappedThrowable.class);
         cause = wt.getThrowable();
         }

      // Returned as the response rather than thrown, so the caller receives it as data.
      NKFException result = new NKFException(id, message, cause);
      aContext.createResponseFrom(result);
      }


   }
