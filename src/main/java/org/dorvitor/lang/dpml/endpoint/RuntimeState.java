/*
 * Holds the state of one script run as a chain of frames: the root frame is built from the
 * incoming request, and child frames point back to a parent and carry either their own argument
 * pairs or an assignment scope. The root collects the request verb, each request argument apart
 * from four system names, and an "arguments" tree of those same arguments. Child frames inherit
 * the parent's script identifier. Assignments are stored per frame in a map that is created on
 * first use.
 */
package org.dorvitor.lang.dpml.endpoint;

import org.dorvitor.lang.dpml.ast.ILocation;
import org.dorvitor.lang.dpml.ast.IScope;
import org.dorvitor.lang.dpml.ast.IVariable;
import org.dorvitor.lang.dpml.ast.impl.LiteralIndentifier;
import org.dorvitor.lang.dpml.ast.impl.LocationImpl;
import org.dorvitor.layer0.nkf.INKFRequestContext;
import org.dorvitor.layer0.nkf.INKFRequestReadOnly;
import org.dorvitor.layer0.representation.impl.HDSBuilder;
import org.dorvitor.layer0.util.CheapMap;
import org.dorvitor.layer0.util.PairList;
import org.dorvitor.request.IRequestScopeLevel;
import org.dorvitor.request.impl.RequestFactory;

public class RuntimeState
   {
   
   /**
    * Null only for the root frame built from a request; the other two constructors dereference it.
    */
   private final RuntimeState mParent;
   private final String mScriptIdentifier;
   private final PairList mArguments;
   private final IRequestScopeLevel mArgumentScope;
   private final IScope mAssignmentsScope;
   
   /**
    * Created on the first named assignment, so frames that never assign keep no map.
    */
   private CheapMap mAssignments;
      
   public RuntimeState(INKFRequestContext aContext, String aScriptIdentifier)
      {
      mParent = null;
      mAssignmentsScope = null;
      mScriptIdentifier = aScriptIdentifier;
      
      INKFRequestReadOnly thisReq = aContext.getThisRequest();
      // Sized for the verb entry plus every request argument.
      PairList arguments = new PairList(1+thisReq.getArgumentCount());
      
      // 'verb'
      
      ILocation loc = new LocationImpl(aScriptIdentifier, -1, -1);
      // Stored first, so the putIfAbsent in the loop below keeps this entry over a request
      // argument also named "verb".
      arguments.put("verb", DPMLUtils.createArgumentLiteralValue("verb", RequestFactory.verbString(aContext.getThisRequest().getVerb()), null, loc));
      
      // 'arguments'

      HDSBuilder argsBuilder = new HDSBuilder();
      argsBuilder.pushNode("arguments");
      
      // walk arguments in reverse order
      for (int i=thisReq.getArgumentCount()-1; i >= 0; i--)
         {
         String name = thisReq.getArgumentName(i);
         // filter out some of the system args
         if (name.equals("operator") || name.equals("response") || name.equals("scheme") || name.equals("activeType"))
            continue;
         
         String reference = thisReq.getArgumentValue(i);
         
         // The argument value is kept as the literal, not resolved here.
         arguments.putIfAbsent(name, new LiteralIndentifier(name, null, loc, reference, true));
         argsBuilder.addNode(name, reference);
         }
      IVariable argsVar = DPMLUtils.createArgumentLiteralValue("arguments", argsBuilder.getRoot(), null, loc);
      
      arguments.put("arguments", argsVar);

      // Only the root frame records the request scope; child frames return null from
      // getArgumentScope.
      mArgumentScope = aContext.getKernelContext().getRequestScope();
      mArguments = arguments;
      }
   
   /**
    * Child frame with its own argument pairs; aParent must be non-null.
    */
   public RuntimeState(RuntimeState aParent, PairList aArguments)
      {
      mParent = aParent;
      mAssignmentsScope = null;
      mScriptIdentifier = mParent.mScriptIdentifier;
      mArguments = aArguments;
      mArgumentScope = null;
      }
   
   /**
    * Child frame for an assignment scope; it has no arguments, so getArgument returns null for any
    * name.
    */
   public RuntimeState(RuntimeState aParent, IScope aAssignmentsScope)
      {
      mParent = aParent;
      mAssignmentsScope = aAssignmentsScope;
      mScriptIdentifier = mParent.mScriptIdentifier;
      mArguments = null;
      mArgumentScope = null;
      }

   
   public RuntimeState getParent()
      {
      return mParent;
      }
   
   public IScope getAssignmentsScope()
      {
      return mAssignmentsScope;
      }
   
   public IRequestScopeLevel getArgumentScope()
      {
      return mArgumentScope;
      }
   
   public Object getArgument(String aName)
      {
      // Only this frame is searched; parents are not consulted.
      return mArguments != null ? mArguments.get(aName) : null;
      }
   
   public String getScriptIdentifier()
      {
      return mScriptIdentifier;
      }
   
   /**
    * A null name is silently ignored, and aScope is not used, so assignments are keyed by name
    * alone and a repeated name replaces the earlier variable.
    */
   public void putAssignment(IScope aScope, String aName, IVariable aVar)
      {
      if (aName != null)
         {
         if (mAssignments == null)
            {
            mAssignments = new CheapMap(8);
            }
         mAssignments.put(aName, aVar);
         }
      }
   
   public IVariable getAssignment(IScope aScope, String aName)
      {
      // Returns null when nothing has been assigned in this frame.
      return mAssignments != null ? (IVariable)mAssignments.get(aName) : null;
      }
   }
