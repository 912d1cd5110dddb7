// Stand-in for the host kernel's response.
package org.dorvitor.layer0.nkf;

public interface INKFResponseReadOnly
   {
   Object getRepresentation();
   }
