/*
 * Runs a throw request and a switch request through the DPML endpoints and prints their responses.
 * It then builds a root RuntimeState from a SINK request, a child frame with its own scope and
 * assignment, and a DPMLRepresentation over two of those variables. Every request resolves its
 * argument identifiers against the one res map.
 */
package org.dorvitor.lang.dpml.example;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.dorvitor.lang.dpml.ast.IScope;
import org.dorvitor.lang.dpml.ast.IVariable;
import org.dorvitor.lang.dpml.ast.impl.LiteralIndentifier;
import org.dorvitor.lang.dpml.endpoint.RuntimeState;
import org.dorvitor.lang.dpml.endpoint.SwitchAccessor;
import org.dorvitor.lang.dpml.endpoint.ThrowAccessor;
import org.dorvitor.lang.dpml.representation.DPMLRepresentation;
import org.dorvitor.layer0.nkf.NKFException;
import org.dorvitor.layer0.nkf.impl.RequestContextImpl;
import org.dorvitor.layer0.representation.WrappedThrowable;

/** Plays the host's part: one request to each endpoint, then the runtime frames. */
public class DPMLExample
   {
   /**
    * Declares Exception because onSource does; no command-line arguments are read.
    */
   public static void main(String[] aArgs) throws Exception
      {
      // Keys are the identifiers that request arguments name; values are what sourcing those
      // identifiers returns.
      Map res = new HashMap();
      res.put("r:id", "ex:NotFound");
      res.put("r:msg", "no such user");
      // The tests expect the endpoint's exception to carry the inner IllegalStateException as its
      // cause, not this wrapper.
      res.put("r:cause", new WrappedThrowable(new IllegalStateException("table empty")));
      // The switch reads these two booleans as its conds.
      res.put("r:no", false);
      res.put("r:yes", true);
      res.put("r:a", "answer A");
      res.put("r:b", "answer B");

      // Verb 0 with Exception as the wanted class; the id, message and cause arguments point at
      // the three keys above.
      RequestContextImpl req = new RequestContextImpl(0, Exception.class, res)
         .addArgument("id", "r:id").addArgument("message", "r:msg").addArgument("cause", "r:cause");
      new ThrowAccessor().onSource(req);
      // ThrowAccessor is expected to leave the exception as the response rather than throw it out
      // of onSource. If it made no response, the cast of null would pass and getId would throw
      // NullPointerException.
      NKFException thrown = (NKFException)req.getResponse();
      // Prints "throw: ex:NotFound, no such user, java.lang.IllegalStateException: table empty".
      System.out.println("throw: " + thrown.getId() + ", " + thrown.getMessage() + ", " + thrown.getCause());

      // A then answers only right after a true cond: r:no skips answer A, r:yes picks answer B,
      // and otherwise is never reached.
      req = new RequestContextImpl(0, String.class, res).addArgument("cond", "r:no").addArgument("then", "r:a")
         .addArgument("cond", "r:yes").addArgument("then", "r:b").addArgument("otherwise", "r:a");
      new SwitchAccessor().onSource(req);
      System.out.println("switch: " + req.getResponse());

      // Verb 1 is SINK. The test expects operator to be left out of the arguments tree, so only
      // user appears there.
      req = new RequestContextImpl(1, null, res).addArgument("operator", "r:x.dpml").addArgument("user", "r:a");
      // The second argument is the script identifier that child frames later report.
      RuntimeState root = new RuntimeState(req, "r:x.dpml");
      IVariable verb = (IVariable)root.getArgument("verb");
      // Prints "root: SINK, [arguments[user=r:a]]"; user holds its identifier r:a, not the sourced
      // "answer A".
      System.out.println("root: " + verb.getValue() + ", " + ((IVariable)root.getArgument("arguments")).getValue());

      // An empty scope whose object identity is what matters: the same object must key both the
      // put and the get.
      IScope scope = new IScope() {};
      // The child inherits the root's script identifier but keeps its own assignments.
      RuntimeState child = new RuntimeState(root, scope);
      // false marks the variable as not a request argument; the scope and null location are not
      // kept.
      child.putAssignment(scope, "greeting", new LiteralIndentifier("greeting", scope, null, "hi", false));
      IVariable greeting = child.getAssignment(scope, "greeting");
      // Prints "child: r:x.dpml, greeting=hi".
      System.out.println("child: " + child.getScriptIdentifier() + ", greeting=" + greeting.getValue());

      // The list is read through a read-only view in its own order, so this prints SINK and then
      // hi.
      for (Object variable : new DPMLRepresentation(scope, Arrays.asList(verb, greeting), null).getVariables())
         {
         System.out.println("variable: " + ((IVariable)variable).getValue());
         }
      }
   }
