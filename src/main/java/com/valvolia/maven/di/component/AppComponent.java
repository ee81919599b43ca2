/*
 * Declares the injection entry points. Three methods fill fields of an existing client or
 * activity, and two build presenters for the web and launch screens. DaggerAppComponent implements
 * it.
 */
package com.valvolia.maven.di.component;

import com.valvolia.maven.screens.launch.LaunchActivity;
import com.valvolia.maven.screens.launch.LaunchViewModel;
import com.valvolia.maven.screens.web.WebGatewayActivity;
import com.valvolia.maven.screens.web.WebGatewayClient;
import com.valvolia.maven.screens.web.WebGatewayPresenter;

public interface AppComponent {
    void injectWebGatewayClient(WebGatewayClient webGatewayClient);

    void injectWebGatewayActivity(WebGatewayActivity activity);

    void injectLaunchActivity(LaunchActivity activity);

    WebGatewayPresenter createWebViewModel();

    LaunchViewModel createLaunchViewModel();
}
