package org.dorvitor.lang.dpml.ast;

/**
 * A lexical scope of a script.
 */
public interface IScope
   {
   }
