package com.talrimex.telenormywallet;

/**
 * Float property.
 *
 *
 * @param <T>
 *            Owning object type.
 */
public abstract class FloatProperty2<T> extends Property2<T, Float>
{

	/**
	 * Constructor for property.
	 *
	 * @param name
	 *            Name of property.
	 */
	public FloatProperty2( final String name )
	{
		super( Float.class, name );
	}


	@Override
	public final void setValue( final T object, final Float value )
	{
		// Auto-unboxing means a null Float throws NullPointerException before setFloatValue runs.
		setFloatValue( object, value );
	}


	public abstract void setFloatValue( T object, float value );
}
