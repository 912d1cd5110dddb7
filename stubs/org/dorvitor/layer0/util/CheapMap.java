// Stand-in for the host kernel's small map.
package org.dorvitor.layer0.util;

import java.util.HashMap;

public class CheapMap extends HashMap
   {
   public CheapMap(int aSize)
      {
      super(aSize);
      }
   }
