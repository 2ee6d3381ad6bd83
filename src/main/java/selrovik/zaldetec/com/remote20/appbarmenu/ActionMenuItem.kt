package selrovik.zaldetec.com.remote20.appbarmenu

data class ActionMenuItem(
        val labelResId: Int,
        val iconResId: Int,
        val newFeature: Boolean = false,
        val imageResId: Int? = null,
        val action: () -> Unit
)
