package org.dorvitor.lang.dpml.ast.impl;

import org.dorvitor.lang.dpml.ast.ILocation;
import org.dorvitor.lang.dpml.ast.IScope;
import org.dorvitor.lang.dpml.ast.IVariable;

/**
 * A name bound to a literal value.
 */
public class LiteralIndentifier implements IVariable
   {
   private final String mName;
   private final Object mValue;

   /**
    * @param aScope, aLocation, aArgument (true for a request argument) not retained
    */
   public LiteralIndentifier(String aName, IScope aScope, ILocation aLocation, Object aValue, boolean aArgument)
      {
      mName = aName;
      mValue = aValue;
      }

   public Object getValue()
      {
      return mValue;
      }
   }
