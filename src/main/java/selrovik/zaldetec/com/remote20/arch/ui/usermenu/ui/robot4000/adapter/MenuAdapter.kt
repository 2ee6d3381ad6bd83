/*
 * Looks up items in a flat menu list linked by parentId and marks which item is selected.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.robot4000.adapter

import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.MenuItemAm4000

/**
 * The result includes the item itself. An unknown id gives an empty list.
 */
fun getSibling(items: List<MenuItemAm4000>, id: Int): List<MenuItemAm4000> {
    return items.firstOrNull { id == it.id }?.let { item ->
        items.filter { it.parentId == item.parentId }
    } ?: emptyList()
}

/**
 * Null both when no item has this id and when the found item has no parent.
 */
fun getParentItemId(items: List<MenuItemAm4000>, id: Int): Int? {
    return items.find { it.id == id }?.parentId
}

fun getChildren(items: List<MenuItemAm4000>, parentId: Int): List<MenuItemAm4000> {
    return items.filter { parentId == it.parentId }
}

fun getAm4000MenuItem(items: List<MenuItemAm4000>, id: Int): MenuItemAm4000? {
    return items.find { it.id == id }
}

// Without an item, the selection falls back to the menu entry matching the rain value
fun updateSelection(item: MenuItemAm4000?, items: List<MenuItemAm4000>, rainValue: Int) {
    // A given item always wins. Otherwise rainValue 0 selects id 9, 1 selects 7, and any other
    // value selects 8.
    val selectedId = item?.id ?: if (rainValue == 0) {
        9
    } else if (rainValue == 1) {
        7
    } else {
        8
    }
    // Clears every other flag, so only items with selectedId end up selected.
    items.forEach {
        it.selected = selectedId == it.id
    }
}
