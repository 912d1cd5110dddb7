/*
 * Sources the result of the first branch that applies, reading its arguments in request order.
 * Each "cond" is sourced as a Boolean and replaces the current flag; a "then" is used only while
 * that flag is true, and the first "otherwise" reached is used unconditionally. For cond=false,
 * then=A, cond=true, then=B the result is B, and A is never sourced. If no branch is taken, no
 * response is created.
 */
package org.dorvitor.lang.dpml.endpoint;

import org.dorvitor.layer0.meta.impl.SourcedArgumentMetaImpl;
import org.dorvitor.layer0.nkf.INKFRequestContext;
import org.dorvitor.layer0.nkf.INKFRequestReadOnly;
import org.dorvitor.layer0.nkf.INKFResponseReadOnly;
import org.dorvitor.module.standard.endpoint.StandardAccessorImpl;

public class SwitchAccessor extends StandardAccessorImpl
   {

   public SwitchAccessor()
      {
      declareThreadSafe();
      declareUnhandledExceptionsExpired(false);
      
      // The Class array restricts "cond" to Boolean; the other two arguments accept any
      // representation.
      declareArgument(new SourcedArgumentMetaImpl("cond", "if true following \"when\" is evaluated", null, new Class[] { Boolean.class }));
      declareArgument(new SourcedArgumentMetaImpl("then", "evaluated when previous \"cond\" is true", null, null));
      declareArgument(new SourcedArgumentMetaImpl("otherwise", "evaluated if no conditions are true", null, null));
      }
   
   @Override
   public void onSource(INKFRequestContext aContext) throws Exception
      {
      INKFRequestReadOnly thisReq = aContext.getThisRequest();
      
      // Stays false until a "cond" is seen, so a leading "then" is skipped.
      boolean condTrue = false;
      for (int i = 0; i < thisReq.getArgumentCount(); i++)
         {
         String argName = thisReq.getArgumentName(i);
         String argValue = thisReq.getArgumentValue(i);
         
         if (argName.equals("cond"))
            {
            // A later cond overwrites an earlier one, so only the nearest preceding cond governs
            // each then.
            condTrue = (Boolean) aContext.source(argValue, Boolean.class);
            }
         else if (argName.equals("then"))
            {
            // A skipped branch is never sourced, so its work is not done.
            if (condTrue)
               {
               INKFResponseReadOnly respIn = aContext.sourceForResponse(argValue, thisReq.getRepresentationClass());
               aContext.createResponseFrom(respIn);
               return;
               }
            }
         else if (argName.equals("otherwise"))
            {
            // Reached only if no earlier then applied, because a taken branch returns first.
            INKFResponseReadOnly respIn = aContext.sourceForResponse(argValue, thisReq.getRepresentationClass());
            aContext.createResponseFrom(respIn);
            return;
            }
         }
      }

   }
