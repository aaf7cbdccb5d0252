/*
 * INTERRUPT app: sets the priority of an NVIC node and enables it. The interrupt service routine
 * is the handler named in the app, mapped onto the node's vector in interrupt_extern.h.
 */
#ifndef INTERRUPT_H
#define INTERRUPT_H

#include <stdint.h>
/* The project's CMSIS device header: IRQn_Type and the NVIC functions. */
#include "cmsis_device.h"
#include "interrupt_conf.h"

typedef struct INTERRUPT
{
  IRQn_Type node;       /* NVIC node assigned to the instance */
  uint32_t priority;    /* preemption priority */
#if INTERRUPT_SUBPRIORITY
  uint32_t subpriority;
#endif
} INTERRUPT_t;

void INTERRUPT_Init(const INTERRUPT_t *const handle);

#include "interrupt_extern.h"

#endif
