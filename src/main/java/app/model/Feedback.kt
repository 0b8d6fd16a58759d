package app.model

/** A feedback sent from the rate dialog, stored under "Feedbacks". */
data class Feedback(
    @JvmField var key: String?,
    @JvmField var feedback: String?,
    @JvmField var rating: String?,
)
