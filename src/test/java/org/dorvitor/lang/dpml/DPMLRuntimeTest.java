/*
 * Tests ThrowAccessor, SwitchAccessor, RuntimeState and DPMLRepresentation through
 * RequestContextImpl, which resolves each argument identifier against mResources. Each test puts
 * its resources into that map, then builds requests through respond or by hand. JUnit makes a new
 * instance per test method, so the map starts empty each time.
 */
package org.dorvitor.lang.dpml;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.dorvitor.lang.dpml.ast.IScope;
import org.dorvitor.lang.dpml.ast.IVariable;
import org.dorvitor.lang.dpml.endpoint.DPMLUtils;
import org.dorvitor.lang.dpml.endpoint.RuntimeState;
import org.dorvitor.lang.dpml.endpoint.SwitchAccessor;
import org.dorvitor.lang.dpml.endpoint.ThrowAccessor;
import org.dorvitor.lang.dpml.representation.DPMLRepresentation;
import org.dorvitor.layer0.nkf.NKFException;
import org.dorvitor.layer0.nkf.impl.RequestContextImpl;
import org.dorvitor.layer0.representation.WrappedThrowable;
import org.dorvitor.layer0.util.PairList;
import org.dorvitor.module.standard.endpoint.StandardAccessorImpl;
import org.junit.Test;

public class DPMLRuntimeTest
   {
   private final Map mResources = new HashMap();

   /** @param aArguments name, identifier pairs */
   private Object respond(StandardAccessorImpl aAccessor, String... aArguments) throws Exception
      {
      RequestContextImpl context = new RequestContextImpl(0, String.class, mResources);
      // Arguments come as name, identifier pairs: an odd count makes aArguments[i + 1] throw
      // ArrayIndexOutOfBoundsException. Repeated names are kept in order.
      for (int i = 0; i < aArguments.length; i += 2)
         {
         context.addArgument(aArguments[i], aArguments[i + 1]);
         }
      // Sends a SOURCE (verb 0) request that asks for a String.
      aAccessor.onSource(context);
      // Null when the endpoint created no response.
      return context.getResponse();
      }

   @Test
   public void throwCarriesIdMessageAndCause() throws Exception
      {
      Exception cause = new Exception();
      mResources.put("id", "ex:Bad");
      mResources.put("m", "bad input");
      mResources.put("c", new WrappedThrowable(cause));
      // The NKFException arrives as the response; its cause is expected to be the Throwable inside
      // the WrappedThrowable.
      NKFException full = (NKFException)respond(new ThrowAccessor(), "id", "id", "message", "m", "cause", "c");
      assertEquals("ex:Bad bad input", full.getId() + " " + full.getMessage());
      assertSame(cause, full.getCause());
      NKFException bare = (NKFException)respond(new ThrowAccessor(), "id", "id");
      // With only id given, message and cause are expected to be null.
      assertEquals("ex:Bad null null", bare.getId() + " " + bare.getMessage() + " " + bare.getCause());
      }

   @Test
   public void switchAnswersFromFirstThenAfterTrueCondElseOtherwise() throws Exception
      {
      mResources.put("yes", true);
      mResources.put("no", false);
      mResources.put("A", "A");
      mResources.put("B", "B");
      // Only a then right after a true cond answers. The first cond yes is followed by a cond,
      // cond no then A fails, cond yes then B answers B, and the last then A follows a then.
      assertEquals("B", respond(new SwitchAccessor(), "cond", "yes", "cond", "no", "then", "A", "cond", "yes", "then", "B", "then", "A"));
      // No cond is true, so otherwise answers.
      assertEquals("A", respond(new SwitchAccessor(), "cond", "no", "then", "B", "otherwise", "A"));
      // No true cond and no otherwise, so no response is created.
      assertNull(respond(new SwitchAccessor(), "cond", "no", "then", "A"));
      }

   @Test
   public void rootFrameHoldsVerbArgumentTreeAndArgumentVariables()
      {
      RequestContextImpl request = new RequestContextImpl(1, null, mResources);
      // The tree below should leave out operator, response, scheme and activeType, and list a, b,
      // verb and arguments last-first.
      for (String name : new String[] { "operator", "a", "response", "scheme", "activeType", "b", "verb", "arguments" })
         {
         request.addArgument(name, "r:" + name);
         }
      RuntimeState root = new RuntimeState(request, "s.dpml");
      // The verb variable comes from the request's verb 1, not from the argument named verb.
      assertEquals("SINK", ((IVariable)root.getArgument("verb")).getValue());
      // HDSBuilder prints a leaf as name=value and a parent as name[children]. This is one
      // arguments node whose leaves hold identifiers, not sourced resources.
      assertEquals("[arguments[arguments=r:arguments, verb=r:verb, b=r:b, a=r:a]]", ((IVariable)root.getArgument("arguments")).getValue().toString());
      // The value is the identifier itself; mResources is empty here.
      assertEquals("r:a", ((IVariable)root.getArgument("a")).getValue());
      assertSame(request.getRequestScope(), root.getArgumentScope());
      }

   @Test
   public void childFramesInheritScriptAndKeepOwnAssignments()
      {
      PairList arguments = new PairList(1);
      arguments.put("x", "1");
      // The inner frame is a root for script s.dpml; the outer frame takes plain name-value pairs.
      RuntimeState argumentFrame = new RuntimeState(new RuntimeState(new RequestContextImpl(0, null, mResources), "s.dpml"), arguments);
      IScope scope = new IScope() {};
      RuntimeState frame = new RuntimeState(argumentFrame, scope);
      // The script identifier passes down through both frames.
      assertEquals("s.dpml", frame.getScriptIdentifier());
      assertNull(argumentFrame.getArgumentScope());
      // A pair-built frame returns the raw value, not an IVariable as the root frame does.
      assertEquals("1", argumentFrame.getArgument("x"));
      // Arguments are not inherited by a scope frame.
      assertNull(frame.getArgument("x"));

      IVariable variable = DPMLUtils.createArgumentLiteralValue("v", "1", scope, null);
      frame.putAssignment(scope, "v", variable);
      frame.putAssignment(scope, null, variable);
      assertSame(variable, frame.getAssignment(scope, "v"));
      // An assignment put under a null name is not found again.
      assertNull(frame.getAssignment(scope, null));
      // Assignments belong to one frame; a child with the same scope does not see them.
      assertNull(new RuntimeState(frame, scope).getAssignment(scope, "v"));
      }

   @Test
   public void representationViewShowsCallerChangesAndRefusesItsOwn()
      {
      List variables = new ArrayList();
      DPMLRepresentation representation = new DPMLRepresentation(null, variables, null);
      variables.add("v");
      // The list is shown as a view: the add made after construction is visible.
      assertEquals(variables, representation.getVariables());
      // The view is read-only.
      assertThrows(UnsupportedOperationException.class, () -> representation.getVariables().add("w"));
      }
   }
