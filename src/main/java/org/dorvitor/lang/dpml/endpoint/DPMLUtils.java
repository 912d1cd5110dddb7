/*
 * Wraps a value as a script variable flagged as a request argument.
 */
package org.dorvitor.lang.dpml.endpoint;

import org.dorvitor.lang.dpml.ast.ILocation;
import org.dorvitor.lang.dpml.ast.IScope;
import org.dorvitor.lang.dpml.ast.IVariable;
import org.dorvitor.lang.dpml.ast.impl.LiteralIndentifier;

public class DPMLUtils
   {
   /**
    * @return a request argument's variable holding aValue
    */
   public static IVariable createArgumentLiteralValue(String aName, Object aValue, IScope aScope, ILocation aLocation)
      {
      // LiteralIndentifier keeps only aName and aValue, so getValue returns aValue unchanged and
      // aScope or aLocation may be null.
      return new LiteralIndentifier(aName, aScope, aLocation, aValue, true);
      }
   }
