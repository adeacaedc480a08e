/*
 * Serializable wrapper holding one value, set from a String but typed Object.
 */
package drametix.bjkyzh.yxpt.net;

import java.io.Serializable;

public class ObjectHolder implements Serializable
{
    public Object value;

    public ObjectHolder(String value)
    {
        this.value = value;
    }
}
