// Stand-in for the host kernel's request context.
package org.dorvitor.layer0.nkf;

public interface INKFRequestContext
   {
   INKFRequestReadOnly getThisRequest();

   INKFKernelContext getKernelContext();

   /**
    * @param aIdentifier a resource identifier, or "arg:NAME" for the one in argument NAME
    */
   Object source(String aIdentifier, Class aClass) throws NKFException;

   INKFResponseReadOnly sourceForResponse(String aIdentifier, Class aClass) throws NKFException;

   void createResponseFrom(Object aRepresentation);
   }
