// Stand-in for the Facebook SDK's Response: the stand-in Request hands one to its callback.
package com.facebook;

public class Response
{
}
