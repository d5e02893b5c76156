// Stand-in for the AIR runtime's FREExtension: the class the runtime loads.
package com.adobe.fre;

public interface FREExtension
{
	FREContext createContext(String contextType);

	void dispose();

	void initialize();
}
