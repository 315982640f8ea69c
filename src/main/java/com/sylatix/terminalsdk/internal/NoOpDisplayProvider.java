package com.sylatix.terminalsdk.internal;

import com.sylatix.terminalsdk.listeners.DisplayProvider;
import com.sylatix.terminalsdk.objects.UserInterfaceData;

/**
 * No-op Display data Provider.
 */
class NoOpDisplayProvider implements DisplayProvider{

	final LibraryConfiguration mConfig;
	
	NoOpDisplayProvider(LibraryConfiguration config){
		mConfig = config;
	}
	@Override
	public final void displayMessage(UserInterfaceData uiData) {
		
	}
}
