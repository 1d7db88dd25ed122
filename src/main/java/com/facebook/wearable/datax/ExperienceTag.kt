/*
 * ExperienceTag is another name for Int, so any Int is accepted where it is expected.
 */
package com.facebook.wearable.datax

public typealias ExperienceTag = Int
