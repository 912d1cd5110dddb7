// Stand-in for the host kernel's request scope.
package org.dorvitor.request;

public interface IRequestScopeLevel
   {
   }
