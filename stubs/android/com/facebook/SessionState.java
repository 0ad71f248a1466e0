// Stand-in for the Facebook SDK's session states: the stand-in Session opens, and its token is
// updated when permissions are granted.
package com.facebook;

public enum SessionState
{
    OPENED,
    OPENED_TOKEN_UPDATED
}
