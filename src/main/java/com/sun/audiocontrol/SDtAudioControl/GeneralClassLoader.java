package com.sun.audiocontrol.SDtAudioControl;

/**
 * Loads the classes that the program's own class path holds, and throws ClassNotFoundException
 * for any other, so a caller can probe for an optional library before using it.
 */
class GeneralClassLoader extends ClassLoader
{
    /**
     * One shared instance for the whole program.
     */
    static GeneralClassLoader ourLoader = new GeneralClassLoader();

    private GeneralClassLoader()
    {
	// The parent is the loader of this class.
	super(GeneralClassLoader.class.getClassLoader());
    }
}
