package org.dorvitor.lang.dpml.ast;

/**
 * A place in a script.
 */
public interface ILocation
   {
   }
