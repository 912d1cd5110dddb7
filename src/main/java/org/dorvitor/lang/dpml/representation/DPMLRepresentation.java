package org.dorvitor.lang.dpml.representation;

import java.util.Collections;
import java.util.List;

import org.dorvitor.lang.dpml.ast.IScope;

/**
 * Holds the parsed root scope and the declared variables.
 */
public class DPMLRepresentation
   {
   private final IScope mScope;
   
   private final List mVariables;
   
   /**
    * @param aScope the root lexical scope
    * @param aVariables the declared variables
    * @param aCWU not retained
    */
   public DPMLRepresentation(IScope aScope, List aVariables, String aCWU)
      {
      mScope = aScope;
      // The list is stored as given, not copied, so later changes by the caller show through
      // getVariables.
      mVariables = aVariables;
      }
   
   public IScope getRootScope()
      {
      return mScope;
      }
   
   
   /**
    * @return unmodifiable view of the declared variables
    */
   public List getVariables()
      {
      // A new read-only view is made on each call. A null list throws NullPointerException here.
      return Collections.unmodifiableList(mVariables);
      }
   }
