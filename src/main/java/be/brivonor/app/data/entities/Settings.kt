package be.brivonor.app.data.entities

import be.evrorio.room.BaseEntity

data class Settings(
    override var id: String = "",
    val generalEnabled: Boolean,
    val warningsEnabled: Boolean,
    val inviteEnabled: Boolean,
    val userId: String,
) : BaseEntity
