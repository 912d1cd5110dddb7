// Stand-in for the host kernel's representation of a throwable.
package org.dorvitor.layer0.representation;

public class WrappedThrowable
   {
   private final Throwable mThrowable;

   public WrappedThrowable(Throwable aThrowable)
      {
      mThrowable = aThrowable;
      }

   public Throwable getThrowable()
      {
      return mThrowable;
      }
   }
