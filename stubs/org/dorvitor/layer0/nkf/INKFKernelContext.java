// Stand-in for the host kernel's view of a request in flight.
package org.dorvitor.layer0.nkf;

import org.dorvitor.request.IRequestScopeLevel;

public interface INKFKernelContext
   {
   IRequestScopeLevel getRequestScope();
   }
