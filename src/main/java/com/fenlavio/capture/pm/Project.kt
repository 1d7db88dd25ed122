package com.fenlavio.capture.pm

data class Project(
    val id: String,
    val name: String,
    val address: String,
    val organizationId: String,
    val role: String,
    val membershipRestricted: Boolean,
    val canPunch: Boolean = false,
) {
  /**
   * Project photos are open to every member; the daily log to members whose access to the job is
   * not restricted; the punch list to admins and staff with the punch right.
   */
  fun destinations(): List<Destination> = buildList {
    add(Destination.PHOTOS)
    if (!membershipRestricted) add(Destination.LOG)
    if (canPunch && (role == "admin" || role == "staff")) add(Destination.PUNCH)
  }
}
