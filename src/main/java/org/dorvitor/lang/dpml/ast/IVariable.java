package org.dorvitor.lang.dpml.ast;

/**
 * A named value in a script.
 */
public interface IVariable
   {
   Object getValue();
   }
