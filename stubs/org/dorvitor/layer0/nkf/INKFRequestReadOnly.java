// Stand-in for the host kernel's request.
package org.dorvitor.layer0.nkf;

public interface INKFRequestReadOnly
   {
   int getArgumentCount();

   String getArgumentName(int aIndex);

   String getArgumentValue(int aIndex);

   boolean argumentExists(String aName);

   int getVerb();

   Class getRepresentationClass();
   }
