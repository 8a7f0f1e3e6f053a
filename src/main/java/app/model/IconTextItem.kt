package app.model

/**
 * One entry of an icon list: a drawable and the string resource of its label.
 */
class IconTextItem(val icon: Int, val text: Int)
