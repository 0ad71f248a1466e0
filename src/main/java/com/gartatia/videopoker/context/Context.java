/*
 * Base class for models that keep a list of UI elements and call update() on each one when their
 * state changes. Listeners are matched by object identity, so the same element is never registered
 * twice. Subclasses call notifyContextListeners after each change.
 */
package com.gartatia.videopoker.context;

import com.gartatia.videopoker.ui.UIElement;

import java.util.LinkedList;
import java.util.List;

public abstract class Context
{
    private List<UIElement> contextListeners;
    
    public Context()
    {
        contextListeners = new LinkedList<>();
    }
    
    /**
     * Adding an element that is already registered changes nothing, so each element receives one
     * update per notification.
     */
    public void addContextListener(UIElement contextListener)
    {
        boolean contextListenerExists = false;
        
        for(UIElement uiElement : contextListeners)
        {
            if(uiElement == contextListener)
            {
                contextListenerExists = true;
                break;
            }
        }
        
        if(!contextListenerExists)
        {
            contextListeners.add(contextListener);
        }
    }
    
    public void removeContextListener(UIElement contextListener)
    {
        for(UIElement uiElement : contextListeners)
        {
            if(uiElement == contextListener)
            {
                // The break that follows is needed because continuing the loop after removing from
                // the list would fail on the next step.
                contextListeners.remove(uiElement);
                break;
            }
        }
    }
    
    /**
     * Listeners are updated in the order they were added.
     */
    protected void notifyContextListeners()
    {
        for(UIElement uiElement : contextListeners)
        {
            uiElement.update();
        }
    }
}
