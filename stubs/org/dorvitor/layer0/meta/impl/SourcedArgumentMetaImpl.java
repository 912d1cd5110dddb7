// Stand-in for the host kernel's argument metadata: the host reads it, so nothing is kept here.
package org.dorvitor.layer0.meta.impl;

public class SourcedArgumentMetaImpl
   {
   public SourcedArgumentMetaImpl(String aName, String aDescription, Object aDefault, Class[] aClasses)
      {
      }
   }
