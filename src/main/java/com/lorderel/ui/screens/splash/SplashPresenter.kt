/*
 * Marker interface for the splash presenter. It declares no members.
 */
package com.lorderel.ui.screens.splash

interface SplashPresenter
