package org.dorvitor.lang.dpml.ast.impl;

import org.dorvitor.lang.dpml.ast.ILocation;

/**
 * A script identifier with a line and column, -1 where unknown.
 */
public class LocationImpl implements ILocation
   {
   private final String mScriptIdentifier;
   private final int mLine;
   private final int mColumn;

   public LocationImpl(String aScriptIdentifier, int aLine, int aColumn)
      {
      mScriptIdentifier = aScriptIdentifier;
      mLine = aLine;
      mColumn = aColumn;
      }
   }
