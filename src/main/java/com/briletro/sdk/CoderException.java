package com.briletro.sdk;

public class CoderException extends Exception
{
    private static final long serialVersionUID = 1L;
    
    /**
     * @param message message
     */
    public CoderException(String message)
    {
        super(message);
    }
    
    /**
     * @param message message
     * @param cause cause
     */
    public CoderException(String message, Throwable cause)
    {
        super(message, cause);
    }
    
    public CoderException()
    {
        super(); 
    }
    
    /**
     * @param cause cause
     */
    public CoderException(Throwable cause)
    {
        super(cause);
    }
    
}
