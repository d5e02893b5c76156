/*
 * Runtime entry point: createContext builds a NativeMapsContext and stores it in a static field
 * that handlers such as NativeMapsDestroyMapFunction read.
 */
package com.elsarix.extension.nativemaps;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class NativeMapsExtension implements FREExtension
{
    public static FREContext context;

    @Override
    public FREContext createContext(String contextType)
    {
        return context = new NativeMapsContext();
    }

    @Override
    public void dispose()
    {
        context = null;
    }

    @Override
    public void initialize()
    {
    }

}
