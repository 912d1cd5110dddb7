// Stand-in for the host kernel: one request, whose identifiers resolve against a map of resources.
package org.dorvitor.layer0.nkf.impl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.dorvitor.layer0.nkf.INKFKernelContext;
import org.dorvitor.layer0.nkf.INKFRequestContext;
import org.dorvitor.layer0.nkf.INKFRequestReadOnly;
import org.dorvitor.layer0.nkf.INKFResponseReadOnly;
import org.dorvitor.layer0.nkf.NKFException;
import org.dorvitor.request.IRequestScopeLevel;

public class RequestContextImpl implements INKFRequestContext, INKFRequestReadOnly, INKFKernelContext
   {
   private final int mVerb;
   private final Class mRepresentationClass;
   private final Map mResources;
   private final List mNames = new ArrayList();
   private final List mValues = new ArrayList();
   private final IRequestScopeLevel mRequestScope = new IRequestScopeLevel() {};
   private Object mResponse;

   public RequestContextImpl(int aVerb, Class aRepresentationClass, Map aResources)
      {
      mVerb = aVerb;
      mRepresentationClass = aRepresentationClass;
      mResources = aResources;
      }

   /** Names may repeat. */
   public RequestContextImpl addArgument(String aName, String aIdentifier)
      {
      mNames.add(aName);
      mValues.add(aIdentifier);
      return this;
      }

   public INKFRequestReadOnly getThisRequest()
      {
      return this;
      }

   public INKFKernelContext getKernelContext()
      {
      return this;
      }

   public IRequestScopeLevel getRequestScope()
      {
      return mRequestScope;
      }

   public int getArgumentCount()
      {
      return mNames.size();
      }

   public String getArgumentName(int aIndex)
      {
      return (String)mNames.get(aIndex);
      }

   public String getArgumentValue(int aIndex)
      {
      return (String)mValues.get(aIndex);
      }

   public boolean argumentExists(String aName)
      {
      return mNames.contains(aName);
      }

   public int getVerb()
      {
      return mVerb;
      }

   public Class getRepresentationClass()
      {
      return mRepresentationClass;
      }

   public Object source(String aIdentifier, Class aClass) throws NKFException
      {
      String identifier = aIdentifier;
      if (aIdentifier.startsWith("arg:"))
         {
         int i = mNames.indexOf(aIdentifier.substring(4));
         identifier = i < 0 ? null : (String)mValues.get(i);
         }
      if (!mResources.containsKey(identifier))
         {
         throw new NKFException("Resource not found", aIdentifier, null);
         }
      Object representation = mResources.get(identifier);
      return aClass == null ? representation : aClass.cast(representation);
      }

   public INKFResponseReadOnly sourceForResponse(String aIdentifier, Class aClass) throws NKFException
      {
      Object representation = source(aIdentifier, aClass);
      return () -> representation;
      }

   public void createResponseFrom(Object aRepresentation)
      {
      mResponse = aRepresentation instanceof INKFResponseReadOnly ? ((INKFResponseReadOnly)aRepresentation).getRepresentation() : aRepresentation;
      }

   /** @return null if no response was created */
   public Object getResponse()
      {
      return mResponse;
      }
   }
