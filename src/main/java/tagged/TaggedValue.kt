/*
 * Pairs a string tag with a nullable value; the class is open, so it can be subclassed.
 */
package tagged

open class TaggedValue<BaseTranslation>(val tag: String, val value: BaseTranslation?)
