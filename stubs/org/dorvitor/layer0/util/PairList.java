// Stand-in for the host kernel's ordered name-value list.
package org.dorvitor.layer0.util;

import java.util.LinkedHashMap;

public class PairList extends LinkedHashMap
   {
   public PairList(int aSize)
      {
      super(aSize);
      }
   }
