/*
 * Concrete WFGameActivity subclass that adds nothing and inherits everything.
 */
package com.meldelix.wfframework.ui.game;

public class WFStubGameActivity extends WFGameActivity {
	
}
