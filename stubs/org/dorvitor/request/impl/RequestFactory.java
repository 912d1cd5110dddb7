// Stand-in for the host kernel's request factory.
package org.dorvitor.request.impl;

public class RequestFactory
   {
   private static final String[] VERBS = { "SOURCE", "SINK", "EXISTS", "DELETE", "NEW" };

   /** @param aVerb an index into VERBS: 0 is SOURCE, 1 SINK */
   public static String verbString(int aVerb)
      {
      return VERBS[aVerb];
      }
   }
