/*
 * Routes application lifecycle events to the matching LorvarelApplication handlers: stop, destroy
 * and start. Calls flagged onAny return at once. When a logger is given, each handler runs only if
 * approveCall accepts its name with a count of 1. Any other event does nothing.
 */
package com.lorvarel.SunteckReality;

import app.lifecycle.AppLifecycle;
import app.lifecycle.CallLogger;
import app.lifecycle.EventAdapter;
import app.lifecycle.EventSource;

public class LorvarelApplication_LifecycleAdapter implements EventAdapter
{
  public final LorvarelApplication app;

  public LorvarelApplication_LifecycleAdapter(LorvarelApplication app)
  {
    this.app = app;
  }

  @Override
  public void onLifecycleEvent(
      EventSource owner, AppLifecycle.Event event, boolean onAny,
      CallLogger logger
                              )
  {
    // With no logger, matching handlers are called without asking for approval.
    boolean hasLogger = logger != null;
    if (onAny)
    {
      // None of the application's handlers is registered for any-event calls, so these are
      // ignored.
      return;
    }
    if (event == AppLifecycle.Event.ON_STOP)
    {
      if (!hasLogger || logger.approveCall("onAppBackgrounded", 1))
      {
        app.onAppBackgrounded();
      }
      return;
    }
    if (event == AppLifecycle.Event.ON_DESTROY)
    {
      if (!hasLogger || logger.approveCall("onAppDestroyed", 1))
      {
        app.onAppDestroyed();
      }
      return;
    }
    if (event == AppLifecycle.Event.ON_START)
    {
      if (!hasLogger || logger.approveCall("onAppForegrounded", 1))
      {
        app.onAppForegrounded();
      }
      return;
    }
  }
}
