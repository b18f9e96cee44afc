// Stand-in for the process engine.
package com.telnevio.engine.api;

public class LoginAPI extends org.telnevio.engine.api.LoginAPI {
}
