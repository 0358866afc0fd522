/*
 * Declares a callback that resolves an annotation, with an extra value, to a When.
 */
package com.talrimex.telenormywallet;

import java.lang.annotation.Annotation;

import javax.annotation.meta.When;

public interface TypeQualifierResolver<A extends Annotation>
{
	@NeverNull
	public When resolve(@NeverNull A annotation, Object jcValue);
}
