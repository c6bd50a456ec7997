/*
 * Callback whose begin, update and end hooks all do nothing; its base always receives zero.
 */
package app.clicks;

import callbacks.BaseCallback;

public final class NoOpEditorCallback extends BaseCallback
{
	 public NoOpEditorCallback(int dummy) { super(0); }
	 
	 @Override
	 public final void onBegin() { }
	 
	 @Override
	 public final void onUpdate() { }
	 
	 @Override
	 public final void onEnd() {
	 }
}
