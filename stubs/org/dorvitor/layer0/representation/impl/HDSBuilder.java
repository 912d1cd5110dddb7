// Stand-in for the host kernel's tree builder: named nodes that keep their order and repeated names.
package org.dorvitor.layer0.representation.impl;

import java.util.ArrayList;
import java.util.List;

public class HDSBuilder
   {
   private final Node mRoot = new Node(null, null);
   private Node mCurrent = mRoot;

   /** Later nodes go under this one. */
   public void pushNode(String aName)
      {
      mCurrent = mCurrent.add(aName, null);
      }

   public void addNode(String aName, Object aValue)
      {
      mCurrent.add(aName, aValue);
      }

   public Node getRoot()
      {
      return mRoot;
      }

   public static class Node
      {
      private final String mName;
      private final Object mValue;
      private final List mChildren = new ArrayList();

      private Node(String aName, Object aValue)
         {
         mName = aName;
         mValue = aValue;
         }

      private Node add(String aName, Object aValue)
         {
         Node child = new Node(aName, aValue);
         mChildren.add(child);
         return child;
         }

      /** name=value for a leaf, name[children] otherwise; the root has no name. */
      public String toString()
         {
         return (mName == null ? "" : mName) + (mChildren.isEmpty() ? "=" + mValue : mChildren.toString());
         }
      }
   }
