/*
 * Empty implementation of the sealed LinkSpec that carries no settings.
 */
package com.meta.connectivity.transport

class DefaultLinkSpec() : LinkSpec {

}
