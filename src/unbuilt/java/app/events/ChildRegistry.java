/*
 * Maps integer ids to ChildEntry objects. On the first request for an id it creates one with this
 * registry's name and stores it, so later requests for that id return the same object.
 */
package app.events;

import java.util.HashSet;

public final class ChildRegistry extends ComponentBase{
  public HashSet tags;
  public String name;
  public Long startTime;
  public Long endTime;
  public collection.SimpleMap childrenMap;

  @Override
  public final boolean isTerminal()
  {
    return false;
  }
  protected ChildRegistry()
  {
    super(null);
  }
  public final ChildEntry getOrCreateChild(final Integer id)
  {
    if(childrenMap.containsKey(id))
    {
      return(ChildEntry)childrenMap.getOrDefault(id,null);
    }else
    {
      var child=new ChildEntry(this,this.name);
      childrenMap.put(id,child);
      return child;
    }
  }
}
