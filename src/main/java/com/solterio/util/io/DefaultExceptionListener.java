package com.solterio.util.io;

import java.beans.ExceptionListener;

/** Reports an exception met while encoding on standard error, and encoding goes on. */
class DefaultExceptionListener implements ExceptionListener
{
	public void exceptionThrown(Exception e)
	{
		e.printStackTrace();
	}
}
