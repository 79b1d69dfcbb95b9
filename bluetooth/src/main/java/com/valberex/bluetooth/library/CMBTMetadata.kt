/*
 * Marks a property as metadata, adding nothing to CMBTProperty beyond that kind.
 */
package com.valberex.bluetooth.library

interface CMBTMetadata : CMBTProperty
